/*
 * Carries the full generic list type of working-hours items for Gson.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.google.gson.reflect.TypeToken

class WorkingHoursListTypeToken internal constructor() : TypeToken<ArrayList<WorkingHoursItem?>?>()
