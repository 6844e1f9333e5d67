/*
 * A Source whose key is always the shared FalseConstant; any two instances are equal and hash
 * alike, because equals and hashCode depend only on that key.
 */
package app.annotation;

import keys.Key;

import runtime.Source;

public final class ConstantFalseSource implements Source {
    @Override
    public final Key getKey() {
        return FalseConstant.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ConstantFalseSource) && (obj instanceof Source) && FalseConstant.INSTANCE.equals(((Source) obj).getKey());
    }

    @Override
    public final int hashCode() {
        return FalseConstant.INSTANCE.hashCode();
    }
}
