package app.scheduling;

import com.google.android.gms.common.internal.x_2;
import com.google.protobuf.z_2;

import java.util.HashSet;

import m5.d0_2;
import m5.e0;
import m5.e1_2;
import m5.f1_2;

public final class ImpressionFilterTask implements i2.b_2.a_2, z7.c_2 {

    /**
     * What first and second hold depends on the role: an e0 and a HashSet of ids for apply, a p_2
     * and a z1.s_2 for execute.
     */
    public final Object first;

    public final Object second;

    public ImpressionFilterTask(Object first, Object second) {

        this.first = first;
        this.second = second;

    }

    // Drops the impressions whose ids are in the given set and persists the remaining list.
    @Override
    public final Object apply(Object clientCacheObservable) {

        e0 store = (e0) this.first;

        HashSet impressionsToRemove = (HashSet) this.second;

        z6.b_2 cachedClientExistingImpressions = (z6.b_2) clientCacheObservable;

        // Logs the full list before and after filtering.
        x_2.c("Existing impressions: " + cachedClientExistingImpressions.toString());

        com.google.protobuf.x_2.a_2 clientImpressions;

        clientImpressions = z6.b_2.J();

        // Kept impressions are added in the order they are read.
        for (z6.a_2 impression : (z_2.d<z6.a_2>) cachedClientExistingImpressions.H()) {

            String impressionClientId = impression.I();

            // Ids are matched as strings; with an empty set every impression is kept.
            if (!impressionsToRemove.contains(impressionClientId)) {

                clientImpressions.p();

                z6.b_2.G(impression, (z6.b_2) clientImpressions.i);

            }

        }

        z6.b_2 impressionsToKeep = (z6.b_2) clientImpressions.n();

        x_2.c("New cleared impression list: " + impressionsToKeep.toString());

        f1_2 oldCacheClient = store.a;

        // The store's current client is paired with the kept list, and d0_2 is given the same
        // store and list.
        e1_2 cacheClient = new e1_2(oldCacheClient, impressionsToKeep);

        e8.d cacheClientObservable = new e8.d(cacheClient);

        e8.f_2 persistedCacheClient = new e8.f_2(cacheClientObservable, b8.a_2.d, new d0_2(store, impressionsToKeep));

        return persistedCacheClient;

    }

    @Override
    public final Object execute() {

        // In this role, first must be the p_2 and second the z1.s_2 job.
        p_2 scheduler = (p_2) this.first;
        z1.s_2 jobInfo = (z1.s_2) this.second;

        return scheduler.c.p(jobInfo);

    }

}
