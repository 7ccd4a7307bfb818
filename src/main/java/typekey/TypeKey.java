/*
 * Wraps a reflective Type as a lookup key: the constructor canonicalizes it through Types, caches
 * its raw class and hash, and equality compares the canonical types.
 */
package typekey;

import java.lang.reflect.Type;

import reflection.Types;

public final class TypeKey {
    public final Type javaType;
    public final Class rawType;
    public final int hash;

    public TypeKey(Type javaType) {
        // A null type throws NullPointerException here via getClass, before canonicalizing.
        if (javaType == null) {
            javaType.getClass();
        }
        this.javaType = Types.canonicalize(javaType);
        this.rawType = Types.getRawType(this.javaType);
        this.hash = this.javaType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeKey
                && Types.equal(this.javaType, ((TypeKey) other).javaType);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.javaType);
    }
}
