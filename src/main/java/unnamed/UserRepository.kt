/*
 * The signed-in user's storage rests on nine abstract members. Every default member below them
 * passes its arguments unchanged to one of the nine and adds no logic of its own. A change to
 * saving, login checks, configuration or sign-out is made in the abstract member. An
 * implementation that overrides an alias would break that sameness.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as stored on the device. The other names that screens use for these reads
 * and for signing out go through the members above them.
 */
interface UserRepository {
    fun saveUser(userResponse: UserResponse): Boolean
    fun getLoggedInUser(): UserResponse?
    fun getUserCount(): Long
    fun isUserLoggedIn(): Boolean
    /**
     * Suspend and returns a Flow, so the login state is read by collecting it inside a coroutine.
     */
    suspend fun _isUserLoggedIn(): Flow<Boolean>
    fun getConfigurations(): AppConfiguration
    suspend fun _getConfigurations(): Flow<AppConfiguration>
    fun updateLanguageLocale(clientRefMasterCd: String)
    fun logoutUser(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?)

    /**
     * All four user reads return null whenever getLoggedInUser() does, so callers must handle
     * there being no signed-in user.
     */
    fun getUser(): UserResponse? = getLoggedInUser()
    fun getCurrentUser(): UserResponse? = getLoggedInUser()
    fun getSessionInfo(): UserResponse? = getLoggedInUser()
    val userResponse: UserResponse? get() = getLoggedInUser()

    /**
     * These four give exactly isUserLoggedIn()'s answer; none of them looks at getUserCount().
     */
    fun isLoggedIn(): Boolean = isUserLoggedIn()
    fun isSessionActive(): Boolean = isUserLoggedIn()
    fun hasLoggedInUser(): Boolean = isUserLoggedIn()
    fun hasUser(): Boolean = isUserLoggedIn()

    fun getAppConfiguration(): AppConfiguration = getConfigurations()
    /**
     * Despite its name, this returns the whole AppConfiguration from getConfigurations().
     */
    fun getAwsConfig(): AppConfiguration = getConfigurations()
    suspend fun getConfiguration(): Flow<AppConfiguration> = _getConfigurations()

    /**
     * Each sign-out name here, forceLogout included, runs the same logoutUser() with the caller's
     * three arguments, so none of them is a stronger sign-out.
     */
    fun logout(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) =
        logoutUser(userResponse, preferencesManager, dMWiseLeaderboardCountType)
    fun forceLogout(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) =
        logoutUser(userResponse, preferencesManager, dMWiseLeaderboardCountType)
    fun clearUser(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) =
        logoutUser(userResponse, preferencesManager, dMWiseLeaderboardCountType)
    fun clearUserData(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) =
        logoutUser(userResponse, preferencesManager, dMWiseLeaderboardCountType)
    fun clearUserSession(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) =
        logoutUser(userResponse, preferencesManager, dMWiseLeaderboardCountType)
}
