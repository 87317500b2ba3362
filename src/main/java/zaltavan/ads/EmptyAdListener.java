package zaltavan.ads;

public final class EmptyAdListener implements c.b.b.c.a.x.c_2 {
    /**
     * Shared stateless instance; its callback ignores the status it receives.
     */
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override
    public final void a(c.b.b.c.a.x.b_2 status) {

    }
}
