// Stand-in for the engine's GL matrix stack, for its underflow exception.
package org.andengine.opengl.util;

public final class GLMatrixStack {
    public static class GLMatrixStackUnderflowException extends RuntimeException {
    }
}
