/*
 * type is the number that gets stored and compared, not the ordinal. Numbers 4 and 5 have no
 * entry, so look values up by type.
 */
package com.telrolin.library_model.enum_

/**
 * Row kinds of the other version's health record list: a value typed in (weight, temperature), a
 * single choice or a multiple choice, each also in a period variant (_P) drawn in the period rows.
 * Where a kind matches one of com.renlatra.record.main.repository.remote.resp.HealthStatusType
 * (the item type HealthBean reports), it carries the same number.
 */
enum class HealthStatusType(val type: Int) {
    MORE_CHOOSE(1), SINGLE_CHOOSE(2), SINGLE_CHOOSE_P(3),
    EDIT(6), EDIT_P(7), MORE_CHOOSE_P(8)
}
