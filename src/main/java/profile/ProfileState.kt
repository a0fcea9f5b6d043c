/*
 * Holds one profile in a single shape, whether it came from the Room row or from the profile
 * service answer. Each secondary constructor maps the source's own field names onto this class's
 * names. toEntity maps them back for storage. The gender helpers compare the stored text.
 */
package profile

import com.app.gratis.db.entities.UserEntity
import com.app.gratis.service.retterResponse.RetterProfileResponse

/**
 * The signed-in user's profile as the app reads it: made from the stored Room row (UserEntity,
 * table `user`) or from the User.getProfile answer, and stored back with [toEntity].
 */
class ProfileState(
    val id: Long = 0,
    val userId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val name: String? = null,
    val surname: String? = null,
    /** yyyy-MM-dd, as the service sends it. */
    val birthDate: String? = null,
    /** "MALE", "FEMALE" or "DO_NOT_WANT_TO_SPECIFY". */
    val gender: String? = null,
    val smsPermission: Boolean? = null,
    val emailPermission: Boolean? = null,
    /** Not stored in Room: null for a profile read from the database. */
    val callPermission: Boolean? = null,
    val crmId: String? = null,
    val haveCard: Boolean? = null
) {
    /**
     * callPermission is left null, since the row has no such column. All other fields copy one to
     * one.
     */
    constructor(entity: UserEntity) : this(
        id = entity.id,
        userId = entity.userId,
        phoneNumber = entity.phoneNumber,
        email = entity.mail,
        name = entity.firstName,
        surname = entity.lastName,
        birthDate = entity.dateOfBirth,
        gender = entity.gender,
        smsPermission = entity.receiveSms,
        emailPermission = entity.receiveMail,
        crmId = entity.crmId,
        haveCard = entity.haveCard
    )

    /** userId is the cloud User instance id, which the profile answer does not carry. */
    constructor(response: RetterProfileResponse?, userId: String? = null) : this(
        userId = userId,
        phoneNumber = response?.phoneNumber,
        email = response?.email,
        name = response?.name,
        surname = response?.surname,
        birthDate = response?.birthDay,
        gender = response?.gender,
        smsPermission = response?.receiveSms,
        emailPermission = response?.receiveEmail,
        callPermission = response?.receiveCall,
        crmId = response?.crmId,
        haveCard = response?.gratisCard != null
    )

    /**
     * Both checks are false for "DO_NOT_WANT_TO_SPECIFY", for null and for any other text.
     */
    val isMale: Boolean
        get() = gender == "MALE"

    val isFemale: Boolean
        get() = gender == "FEMALE"

    /** The Room row for this profile. */
    fun toEntity(): UserEntity = UserEntity(
        id = id,
        userId = userId,
        phoneNumber = phoneNumber,
        mail = email,
        firstName = name,
        lastName = surname,
        receiveMail = emailPermission,
        dateOfBirth = birthDate,
        gender = gender,
        receiveSms = smsPermission,
        crmId = crmId,
        haveCard = haveCard
    )
}
