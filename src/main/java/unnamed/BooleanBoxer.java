/*
 * Boxes a boolean through autoboxing, which yields the shared Boolean.TRUE or Boolean.FALSE.
 */
package unnamed;

public final class BooleanBoxer {

    public static final Boolean box(boolean value){
        return value;
    }

}
