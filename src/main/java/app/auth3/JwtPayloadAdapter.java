/*
 * Reads a JSON token payload into a payload object that holds an audience list and a map of every
 * claim. All writing is handed to a second adapter. When no deserializer is supplied, reading is
 * handed to that adapter as well. b, c and d share one instance of that adapter, fetched once from
 * gson.e(skipPast, type) and then kept in the volatile delegate field. With a deserializer, b
 * parses one element, rejects anything that is not a JSON object with a6.w_2, and builds the
 * result from the object's members.
 */
package app.auth3;

import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JwtPayloadAdapter extends x_2 {
    /**
     * Stays null until b, c or d first needs it; volatile, so a value stored by one thread is
     * visible to the others.
     */
    public volatile com.google.gson.d0_2 delegate;
    public final com.auth0.android.jwt.d_2 deserializer;
    /**
     * When true, a null element read from the input returns null instead of being rejected by the
     * object check below.
     */
    public final boolean nullSafe;
    public final TypeToken type;
    public final com.google.gson.n_2 gson;
    public final com.google.gson.e0_2 skipPast;

    public JwtPayloadAdapter(
            com.auth0.android.jwt.d_2 deserializer,
            com.google.gson.n_2 gson,
            TypeToken type,
            com.google.gson.e0_2 skipPast,
            boolean nullSafe) {

        this.deserializer = deserializer;
        this.gson = gson;
        this.type = type;
        this.skipPast = skipPast;
        this.nullSafe = nullSafe;
    }

    @Override
    public Object b(yi.a_2 in) {

        if (this.deserializer == null) {
            com.google.gson.d0_2 delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.e(this.skipPast, this.type);
                this.delegate = delegate;
            }
            return delegate.b(in);
        }

        // an input that ends before its first token reads as the null element
        boolean isEmpty = true;
        com.google.gson.q_2 parsed;
        try {
            // keeps the checked catch clauses below valid
            if (false) {
                throw (EOFException) null;
            }
            if (false) {
                throw (yi.c_2) null;
            }
            // in.r0() runs before isEmpty is cleared, so an EOFException thrown here means the
            // input held nothing, while one thrown by the parse below means the input was cut
            // short.
            in.r0();
            isEmpty = false;
            parsed = (com.google.gson.q_2) d1_2.z.b(in);
        } catch (EOFException e) {
            // A token was already seen, so the end of input means truncated input, not an empty
            // payload.
            if (!isEmpty) {
                throw new com.google.gson.w_2(e);
            }
            parsed = com.google.gson.s_2.a;
        } catch (yi.c_2 e) {
            throw new com.google.gson.w_2(e);
        } catch (IOException e) {
            throw new com.google.gson.r_2(e);
        } catch (NumberFormatException e) {
            throw new com.google.gson.w_2(e);
        }

        // With nullSafe off, a null element falls through and is rejected by the object check
        // below.
        if (this.nullSafe) {
            if (parsed instanceof com.google.gson.s_2)
                return null;
        }
        TypeToken token = this.type;
        token.getType();

        // only a JSON object is a valid payload
        if (parsed instanceof com.google.gson.s_2)
            throw new a6.w_2("The token's payload had an invalid JSON format.");
        if (!(parsed instanceof com.google.gson.t_2))
            throw new a6.w_2("The token's payload had an invalid JSON format.");

        // The object's member map; the audience lookup and the claim copy below both read from it.
        final ti.n_2 members = ((com.google.gson.t_2) parsed).a;

        if (members.containsKey(""))
            ((com.google.gson.q_2) members.get("")).f();

        if (members.containsKey("sub"))
           ((com.google.gson.q_2) members.get("sub")).f();

        com.auth0.android.jwt.d_2.a((com.google.gson.t_2) parsed, "");
        com.auth0.android.jwt.d_2.a((com.google.gson.t_2) parsed, "");
        com.auth0.android.jwt.d_2.a((com.google.gson.t_2) parsed, "");

        if (members.containsKey(""))
            ((com.google.gson.q_2) members.get("")).f();


        // Stays empty when the claim is absent, so the result never carries a null audience.
        List<String> audience = Collections.emptyList();

        if (members.containsKey("")) {
            final com.google.gson.q_2 claim = (com.google.gson.q_2) ((com.google.gson.t_2) parsed).a.get("");

            // a single audience is a plain value instead of an array
            if (claim instanceof com.google.gson.p_2) {
                // Each array element's f() value is added in order: an array of three strings
                // gives a three-element list, and an empty array gives an empty list.
                ArrayList values = ((com.google.gson.p_2) claim).a;
                List<String> elements = new ArrayList<>(values.size());
                for (int i = 0; i < values.size(); i++) {
                    elements.add(((com.google.gson.q_2) values.get(i)).f());
                }
                audience = elements;
            } else {
                // Any other kind of value becomes a one-element list of its f() value.
                List<String> elements = Collections.singletonList(claim.f());
                audience = elements;
            }
        }

        // Every member is copied under its own key, each value wrapped in b_2; map keys are
        // unique, so no claim overwrites another.
        final HashMap<String, com.auth0.android.jwt.b_2> claims = new HashMap<String, com.auth0.android.jwt.b_2>();
        Iterator iterator = ((ti.l_2) members.entrySet()).iterator();
        while (((ti.k) iterator).hasNext()) {
            Map.Entry entry = ((ti.k) iterator).b();
            claims.put((String) entry.getKey(), new com.auth0.android.jwt.b_2((com.google.gson.q_2) entry.getValue()));
        }

        return new com.auth0.android.jwt.e_2(audience, claims);
    }

    /**
     * Writing never uses the deserializer; it always goes through the lazily fetched delegate.
     */
    @Override
    public void c(yi.b_2 out, Object value) {

        com.google.gson.d0_2 delegate = this.delegate;
        if (delegate == null) {
            delegate = this.gson.e(this.skipPast, this.type);
            this.delegate = delegate;
        }
        delegate.c(out, value);
    }

    @Override
    public com.google.gson.d0_2 d() {
        com.google.gson.d0_2 delegate = this.delegate;
        if (delegate == null) {
            delegate = this.gson.e(this.skipPast, this.type);
            this.delegate = delegate;
        }
        return delegate;
    }
}
