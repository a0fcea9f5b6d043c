// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): which cloud object
// to open.
package com.selradex.rio.cloud

import com.selradex.rio.util.RioHttpMethod

/**
 * Which cloud object Rio.getCloudObject opens: the class ([classId]: "CMS", "Search", "User", ...)
 * and the instance ([instanceId]; none means "make a new instance", whose init gets [body]).
 *
 * Positional order: classId, instanceId, keyValue, method, httpMethod, headers, queryString, body,
 * useLocal, token, culture, platform.
 *
 * The app names the same slots in many ways; those spellings are accepted as named arguments and
 * folded into the canonical properties:
 * - class: type, id (when no type is given), objectType, cloudClass, code, className, realmId,
 *   identifier, typeName, cloudId;
 * - instance: id (next to type), objectId, key, objectName, instance, objectKey, configCode,
 *   cloudSlug, appId;
 * - useLocal: create, transaction, example, createIfNotExists, shouldCollect, volatile, isPrivate,
 *   isMine, connect, realtime, newReference;
 * - httpMethod: method; body: rioJsonPayload;
 * - culture (an app key, language or environment value; the one-tenant backend does not need it):
 *   clientId, cloudKey, apiKey, value, group, secret, sessionToken, accessToken, accessKey,
 *   language, env, environment, tenant, storeId, xForceNamespaceId, version, rioAppKey.
 */
class SelraRenObjectOptions(
    classId: String? = null,
    instanceId: String? = null,
    var keyValue: Any? = null,
    method: RioHttpMethod? = null,
    httpMethod: RioHttpMethod? = null,
    var headers: Map<String, String>? = null,
    var queryString: Map<String, Any?>? = null,
    body: Any? = null,
    useLocal: Boolean = false,
    var token: String? = null,
    culture: Any? = null,
    var platform: String? = null,
    // Named-only spellings of the class.
    type: String? = null,
    id: String? = null,
    objectType: String? = null,
    cloudClass: String? = null,
    code: String? = null,
    className: String? = null,
    realmId: String? = null,
    identifier: String? = null,
    typeName: String? = null,
    cloudId: String? = null,
    // Named-only spellings of the instance.
    objectId: String? = null,
    key: String? = null,
    objectName: String? = null,
    instance: String? = null,
    objectKey: String? = null,
    configCode: String? = null,
    cloudSlug: String? = null,
    appId: String? = null,
    // Named-only spellings of the flag.
    create: Boolean = false,
    transaction: Boolean = false,
    example: Boolean = false,
    createIfNotExists: Boolean = false,
    shouldCollect: Boolean = false,
    volatile: Boolean = false,
    isPrivate: Boolean = false,
    isMine: Boolean = false,
    connect: Boolean = false,
    realtime: Boolean = false,
    newReference: Boolean = false,
    // Named-only spelling of the body.
    rioJsonPayload: Any? = null,
    // Named-only spellings of the key/culture value.
    clientId: Any? = null,
    cloudKey: Any? = null,
    apiKey: Any? = null,
    value: Any? = null,
    group: Any? = null,
    secret: Any? = null,
    sessionToken: Any? = null,
    accessToken: Any? = null,
    accessKey: Any? = null,
    language: Any? = null,
    env: Any? = null,
    environment: Any? = null,
    tenant: Any? = null,
    storeId: Any? = null,
    xForceNamespaceId: Any? = null,
    version: Any? = null,
    rioAppKey: Any? = null
) {
    var classId: String? = classId ?: type ?: id ?: objectType ?: cloudClass
        ?: code ?: className ?: realmId ?: identifier ?: typeName ?: cloudId

    /** Blank means no instance yet: Rio.getCloudObject makes one and writes its id here. */
    var instanceId: String? = instanceId ?: (if (type != null) id else null) ?: objectId ?: key ?: objectName
        ?: instance ?: objectKey ?: configCode ?: cloudSlug ?: appId

    var httpMethod: RioHttpMethod? = httpMethod ?: method

    /** Sent to the new instance's init when [instanceId] is blank. */
    var body: Any? = body ?: rioJsonPayload

    /** True: trust [instanceId] and open the object without asking the backend first. */
    var useLocal: Boolean = useLocal || create || transaction || example || createIfNotExists ||
        shouldCollect || volatile || isPrivate || isMine || connect || realtime || newReference

    var culture: Any? = culture ?: clientId ?: cloudKey ?: apiKey ?: value ?: group ?: secret ?: sessionToken
        ?: accessToken ?: accessKey ?: language ?: env ?: environment ?: tenant ?: storeId ?: xForceNamespaceId
        ?: version ?: rioAppKey
}
