/*
 * Creates a TagLogger with the tag "Auth" and the given strings as varargs.
 */
package unnamed;

public final class AuthScopeFactory {

    public static TagLogger create(String... value) {
        return new TagLogger("Auth", value);
    }

}
