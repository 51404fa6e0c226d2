/*
 * A class with no fields, so only its type carries meaning.
 */
package com.renlatra.service.im

class EventPayConversation
