/*
 * Declares one check that turns an input string into a ValidationResult.
 */
package app.location;

public interface LocationResolver {

    ValidationResult validate(String input);
}
