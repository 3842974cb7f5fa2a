package app.ui.support;

/**
 * Callback whose a() does nothing.
 */
public final class EmptyCallback implements j2.b_2 {
    @Override
    public final void a() {
    }
}
