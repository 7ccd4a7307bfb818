// Stand-in for the engine's vertex buffer: registered with its manager; dirty until the next draw.
package vertex;

import buffers.BufferManager;

public final class VertexBuffer {
    public final BufferManager manager;
    public boolean dirty = true;

    public VertexBuffer(BufferManager manager) {
        this.manager = manager;
        synchronized (manager) {
            manager.buffers.add(this);
        }
    }
}
