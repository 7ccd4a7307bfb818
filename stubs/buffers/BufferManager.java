// Stand-in for the engine's vertex buffer manager: the live buffers; unload releases one.
package buffers;

import vertex.VertexBuffer;

import java.util.ArrayList;

public final class BufferManager {
    public final ArrayList buffers = new ArrayList();

    public synchronized void unload(VertexBuffer buffer) {
        buffers.remove(buffer);
    }
}
