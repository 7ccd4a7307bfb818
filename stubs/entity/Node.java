// Stand-in for the engine's entity interface, as the modifiers see the entity they change.
package entity;

public interface Node {
}
