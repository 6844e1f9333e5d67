/*
 * A single shared zero-arity Constant whose default value is Boolean.FALSE, used as the key of
 * ConstantFalseSource.
 */
package app.annotation;

import callbacks.Defaultable;

import runtime.Constant;

public final class FalseConstant extends Constant implements Defaultable {
    public static final FalseConstant INSTANCE = new FalseConstant(0);

    @Override
    public final Object getDefault() {
        return Boolean.FALSE;
    }

    public FalseConstant(int arity) {
        super(arity);
    }
}
