/*
 * Pairs an examination's date string with an integer position.
 */
package com.renlatra.record.main.repository.remote.resp

class PregnantExaminationsTimeData(val occurDate: String?, val position: Int)
