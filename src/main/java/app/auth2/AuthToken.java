/*
 * Wraps one token string as a value: equals accepts only another AuthToken and hands both tokens
 * to k0_2.l, and toString labels the token "token" through a RetryPolicy built on this instance.
 */
package app.auth2;

import app.netcheck.RetryPolicy;

import com.google.android.gms.common.internal.k0_2;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AuthToken) {
            String str = this.token;
            String str2 = ((AuthToken) other).token;
            if (k0_2.l(str, str2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null token hashes to 31, the result for any one-element array holding null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        RetryPolicy helper = new RetryPolicy(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
