/*
 * Plain holder with five nullable fields, all null until something assigns them.
 */
package com.renlatra.base.oss.remote.resp

/** STS credentials for one OSS upload (api/v2/oss/token); path is the bucket to put into. */
class OssToken {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var token: String? = null
    var endpoint: String? = null
    var path: String? = null
}
