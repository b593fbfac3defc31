/*
 * Carries no data; the type alone marks that a logout happened.
 */
package com.zaldeto.zaldeto.events

class LogoutEvent
