package app.scheduling;

import com.google.protobuf.x_2;

import m5.b1_2;

// Serves several callback interfaces; what the two values hold depends on the interface being called.
public final class CompositeTask implements i2.b_2.a_2, r5.a_2.a_3, p3.f_2 {

    public final Object first;

    public final Object second;

    public CompositeTask(Object first, Object second) {

        this.first = first;
        this.second = second;

    }

    @Override
    public final void a(r5.b_2 success) {

        // Both listeners get the same result, first then second; if the first throws, the second
        // is not called.
        r5.a_2.a_3 firstListener = (r5.a_2.a_3) this.first;
        r5.a_2.a_3 secondListener = (r5.a_2.a_3) this.second;
        firstListener.a(success);
        secondListener.a(success);

    }

    @Override
    public final void b(Object testid) {

        // In this role, first must be a b1_2, second a q5.i_2 and the argument a String, or the
        // casts throw.
        b1_2 logger = (b1_2) this.first;
        q5.i_2 message = (q5.i_2) this.second;
        String value = (String) testid;
        c5.i_2 eventType = c5.i_2.CLICK_EVENT_TYPE;
        x_2.a_2 builder = logger.a(message, value);
        builder.p();
        c5.a_2.H((c5.a_2) builder.i, eventType);
        // The finished message is serialized to bytes before being passed on.
        byte[] bytes = ((c5.a_2) builder.n()).l();
        ((m0.h_2) logger.a).b(bytes);

    }

    @Override
    public final Object execute() {

        // In the execute role, first must be the p_2 and second the z1.s_2 job.
        p_2 scheduler = (p_2) this.first;
        z1.s_2 jobInfo = (z1.s_2) this.second;

        return scheduler.c.a0(jobInfo);

    }

}
