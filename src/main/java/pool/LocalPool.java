package pool;

public abstract class LocalPool {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int DATA_POOL_INITIAL_INDEX;

    static {
        DATA_POOL_INITIAL_INDEX = 0;
        // The per-thread slots are created here but not kept.
        ThreadLocal[] objectPool = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            objectPool[i] = new ThreadLocal<>();
        }
    }
}
