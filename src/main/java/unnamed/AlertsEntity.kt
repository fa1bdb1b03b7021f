/*
 * Alert record compared by name and nullable access level, with hand-written equality, hashing and
 * text form.
 */
package unnamed

class AlertsEntity(val alertName:String, val alertAccess:Int?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AlertsEntity) return false

		if (alertName != other.alertName) return false
		if (alertAccess != other.alertAccess) return false

		return true
	}

	override fun hashCode(): Int {
		var result = alertName.hashCode()
		// A null access level hashes as 0, so two equal alerts with no level share a hash code.
		result = 31 * result + (alertAccess?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AlertsEntity(alertName=$alertName, alertAccess=$alertAccess)"
	}


}
