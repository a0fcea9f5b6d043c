/*
 * Keeps field rules in insertion order. Callers fill rules first; validate then maps each input
 * value to its rule's result.
 */
package app.location

/** The form's field rules by input key; [validate] checks each value against the rule of its key. */
class ValidationManager {
    /**
     * Public and mutable, so rules must be registered before validate runs. Putting a rule under
     * an existing key replaces the earlier rule.
     */
    val rules: MutableMap<String, LocationResolver> = LinkedHashMap()

    // Results keep the order of the given fields. A field without a rule passes.
    fun validate(fields: Map<String, String>): Map<String, ValidationResult> =
        fields.mapValues { (key, value) -> rules[key]?.validate(value) ?: ValidationResult() }
}
