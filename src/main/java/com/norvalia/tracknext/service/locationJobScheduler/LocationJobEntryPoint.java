/*
 * Entry-point type that declares nothing itself and only inherits getUserRepository from
 * LocationJobService.UserRepositoryAccessor.
 */
package com.norvalia.tracknext.service.locationJobScheduler;

public interface LocationJobEntryPoint extends LocationJobService.UserRepositoryAccessor {}
