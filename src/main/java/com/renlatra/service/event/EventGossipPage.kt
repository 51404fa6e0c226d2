/*
 * Immutable event payload holding a single integer gossip type value.
 */
package com.renlatra.service.event

data class EventGossipPage(
    val gossipType: Int
)
