/*
 * Delete statement whose SQL text is chosen by an int fixed at construction, with the dao kept
 * alongside it.
 */
package app.work.db;

import k.d_2;

import w1.e0_2;

public final class DeleteWorkProgressQuery extends d_2 {
    public final int queryType;
    public final Object dao;

    public DeleteWorkProgressQuery(Object obj, e0_2 database, int i) {
        super(database);
        this.queryType = i;
        this.dao = obj;
    }

    @Override
    public final String m() {
        // Type 0 deletes one work spec's progress and type 1 deletes all progress. Any other
        // value, for example 2, deletes SystemIdInfo rows for a work spec id.
        switch (this.queryType) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 1:
                return "DELETE FROM WorkProgress";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
