/*
 * Builds a Kraph GraphQL mutation that files a report on a reported id, with reportedIdType giving
 * its kind, for userId and a reason.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class ReportQuery {
  companion object {
    fun createUserReportItem(
      userId: String,
      reportedId: String,
      reportedIdType: String,
      reason: String
    ) = Kraph {
      mutation {
        fieldObject("createUserReportItem", mapOf(
          "userId" to userId,
          "reportedId" to reportedId,
          "reportedIdType" to reportedIdType,
          "reason" to reason
        )) {
          // Asks for all four inputs back as the result.
          field("userId")
          field("reportedId")
          field("reportedIdType")
          field("reason")
        }
      }
    }
  }
}
