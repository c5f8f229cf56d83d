package app.scheduling;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class SetConfigTask implements i2.b_2.a_2, p3.f_2 {

    /**
     * The owner's type depends on the role: RemoteConfigManager for b, p_2 for execute; the other
     * type makes the cast throw.
     */
    public final Object owner;

    public SetConfigTask(Object owner) {

        this.owner = owner;

    }

    @Override
    public final void b(Object result) {

        RemoteConfigManager.a((RemoteConfigManager) this.owner, (Boolean) result);

    }

    @Override
    public final Object execute() {

        p_2 scheduler = (p_2) this.owner;

        scheduler.i.b();

        return null;

    }

}
