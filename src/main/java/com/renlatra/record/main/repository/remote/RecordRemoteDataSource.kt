/*
 * Declares RecordRemoteDataSource as an empty class with no constructor parameters, fields or
 * methods.
 */
package com.renlatra.record.main.repository.remote

class RecordRemoteDataSource
