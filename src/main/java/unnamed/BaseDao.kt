package unnamed

/**
 * Common supertype of the Room DAO interfaces, parameterised by the entity each one stores. It
 * declares no members: every DAO declares its own insert, update and delete methods.
 */
interface BaseDao<T>
