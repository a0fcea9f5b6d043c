/*
 * Declares one method that returns an element's annotations as a raw List.
 */
package reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
