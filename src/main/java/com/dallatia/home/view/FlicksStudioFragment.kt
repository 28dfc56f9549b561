/*
 * Inherits all behavior from StudiosFragment and adds no members.
 */
package com.dallatia.home.view

class FlicksStudioFragment:StudiosFragment()
