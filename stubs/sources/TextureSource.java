// Stand-in for the engine's texture atlas source interface.
package sources;

public interface TextureSource {
}
