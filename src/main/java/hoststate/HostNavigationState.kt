package hoststate

import navigation.NavigationState

/** The navigation state of the host screen: a navigation state its host screen draws. */
interface HostNavigationState : NavigationState
