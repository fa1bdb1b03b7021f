/*
 * Read-only model of a dashboard reply: a status, a message and a list of items, each with a type
 * and graph series holding a name, a total count, status counts and cash amounts. Every field is
 * private with no setter, so values stay at Java defaults (0, null, false) unless written
 * directly.
 */
package unnamed;

import java.util.List;

public class DashboardResponse {
    private int status;
    private Object referenceId;
    private List<DashboardItem> data;
    private String message;
    private boolean hasError;

    public int getStatus() {
        return status;
    }

    /**
     * Null unless the field was populated, so check before iterating.
     */
    public List<DashboardItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DashboardItem {
        private String type;

        private List<GraphSeries> dashboardGraphDTOs;

        public List<GraphSeries> getDashboardGraphDTOs() {
            return dashboardGraphDTOs;
        }

        public String getType() {
            return type;
        }

        public static class GraphSeries {
            private int totalCount;
            private String name;

            /**
             * Returns null unless the field was populated; getGraphData behaves the same.
             */
            public AmountGraphData getAmountGraphData() {
                return amount_graph_data;
            }

            private AmountGraphData amount_graph_data;
            private GraphData graph_data;
            public GraphData getGraphData() {
                return graph_data;
            }

            public String getName() {
                return name;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public static class GraphData {
                /**
                 * Field names differ from getter names (NOTCOMPLETED vs getNotCompleted), so
                 * anything that maps names onto fields must use the field spelling.
                 */
                private int NOTCOMPLETED;
                private int INTRANSIT;
                private int COMPLETED;


                public int getCompleted() {
                    return COMPLETED;
                }

                public int getInTransit() {
                    return INTRANSIT;
                }

                public int getNotCompleted() {
                    return NOTCOMPLETED;
                }
            }

            public static class AmountGraphData {
                /**
                 * Cash amounts are doubles and default to 0.0 when unset.
                 */
                private double CASHINHAND;
                private double CASHCOLLECTED;
                private double CASHSUBMITTED;

                public double getCashCollected() {
                    return CASHCOLLECTED;
                }

                public double getCashInHand() {
                    return CASHINHAND;
                }

                public double getCashSubmitted() {
                    return CASHSUBMITTED;
                }
            }
        }
    }
}
