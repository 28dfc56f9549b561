/*
 * Holds an empty repository class with no members.
 */
package com.dallatia.logout.repository

class LogoutUserRepository
