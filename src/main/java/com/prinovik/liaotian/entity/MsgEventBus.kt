package com.prinovik.liaotian.entity

/**
 * EventBus message: 0 opens the texts tab, 1 reloads the diary list.
 */
class MsgEventBus(val type: Int)
