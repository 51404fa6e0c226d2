/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.renlatra.service.login

class LoginEvent
