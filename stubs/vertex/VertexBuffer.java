// Stand-in for the engine's vertex buffer: registered with its manager.
package vertex;

import buffers.BufferManager;

public final class VertexBuffer {
    public final BufferManager manager;

    public VertexBuffer(BufferManager manager) {
        this.manager = manager;
        synchronized (manager) {
            manager.buffers.add(this);
        }
    }
}
