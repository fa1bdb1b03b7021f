/*
 * Inherits the three dependency accessors of NotificationDependencies without adding any.
 */
package com.norvalia.tracknext.service.notificationScheduling;

public interface NotificationSchedulingComponent extends NotificationSchedulingService.NotificationDependencies {
}
