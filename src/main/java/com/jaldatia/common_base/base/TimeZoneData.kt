/*
 * Specializes BaseBean with a payload mapping string keys to ArrayLists of TimeZoneBean.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

class TimeZoneData : BaseBean<Map<String, ArrayList<TimeZoneBean>>>()
