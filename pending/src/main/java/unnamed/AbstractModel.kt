/*
 * Abstract subclass of BaseModel that adds no members of its own.
 */
package unnamed

abstract class AbstractModel : BaseModel()
