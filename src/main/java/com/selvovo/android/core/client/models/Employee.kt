/*
 * All fields are nullable; each Long has a separate String field, and no check links the two.
 */
package com.selvovo.android.core.client.models

data class Employee(
    val isEmployeeCampaignActive: Boolean?,
    val remainingEmployeeLimit: Long?,
    val remainingEmployeeLimitStr: String?,
    val employeeInquiryDiscount: Long?,
    val employeeInquiryDiscountStr: String?
)
