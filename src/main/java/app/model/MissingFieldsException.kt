/*
 * An exception extending ModelConfigParser that also carries the list of missing field names.
 */
package app.model

class MissingFieldsException(val missingFields: List<String>, message: String?, cause: MissingFieldsException?) :
    ModelConfigParser(message, cause)
