/*
 * Carries a reminder lead time split into days and hours, both nullable.
 */
package com.renlatra.record.main.repository.remote.resp

class PregnantExaminationsRemindData(val days: Int?, val hours: Int?)
