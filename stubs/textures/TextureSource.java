// Stand-in for the engine's texture region interface.
package textures;

public interface TextureSource {
}
