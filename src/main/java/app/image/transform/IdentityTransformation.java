package app.image.transform;

import a1.z_2;

import androidx.annotation.NonNull;

import com.bumptech.glide.d;

import java.security.MessageDigest;

import x0.l_2;

/**
 * Transformation that leaves every resource as it is.
 */
public final class IdentityTransformation<T> implements l_2<T> {

    /**
     * One shared instance is enough, since the class has no state.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    public IdentityTransformation() {

    }

    /**
     * Writes nothing into the digest.
     */
    @Override
    public final void a(@NonNull MessageDigest messageDigest) {

    }

    // Returns the resource unchanged.
    @NonNull
    @Override
    public final z_2 b(@NonNull d glide, @NonNull z_2 resource, int i, int i2) {

        return resource;

    }

}
