/*
 * Keeps one TimeProgramHouseStatusImpact per program id in a map, tracking which house statuses
 * disable that program. The disable and enable methods create a program's entry on first mention,
 * then add or remove the status id. isHouseStatusCouldDisableProgram reads the result. No method
 * removes map entries, so once an entry exists it remains, even when it is empty.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.HashMap;
import java.util.List;

public class TimeProgramInteractionsWithHouseStatus {
    private HashMap<String,TimeProgramHouseStatusImpact> houseStatusImpactsOnPrograms = new HashMap<>();

    @Override
    public String toString() {
        return "HouseStatusImpactsOnPrograms{" +
                houseStatusImpactsOnPrograms +
                '}';
    }

    public void disableTimeProgramsForHouseStatus(List<String> programIds, String houseStatusId) {
        // A null list or null status makes the call do nothing, so no entries are created.
        if(houseStatusId!=null && programIds!=null) {
            for (String programId : programIds) {
                TimeProgramHouseStatusImpact threatenedProgram = houseStatusImpactsOnPrograms.get(programId);
                if (threatenedProgram == null) {
                    threatenedProgram = new TimeProgramHouseStatusImpact(programId);
                    houseStatusImpactsOnPrograms.put(programId, threatenedProgram);
                }
                threatenedProgram.disableForHouseStatus(houseStatusId);
            }
        }
    }

    public void enabledTimePromgralHouseStatus(List<String> programIds,String houseStatusId) {
        if(houseStatusId!=null && programIds!=null) {
            for (String programId : programIds) {

                TimeProgramHouseStatusImpact threatenedProgram = houseStatusImpactsOnPrograms.get(programId);
                // The entry is created even when there is nothing to remove. It then stays empty
                // and reports false.
                if (threatenedProgram == null) {
                    threatenedProgram = new TimeProgramHouseStatusImpact(programId);
                    houseStatusImpactsOnPrograms.put(programId, threatenedProgram);
                }
                threatenedProgram.enableForHouseStatus(houseStatusId);

            }
        }
    }

    public boolean isHouseStatusCouldDisableProgram(String programId) {
        TimeProgramHouseStatusImpact impact = houseStatusImpactsOnPrograms.get(programId);
        // An id that was never mentioned has no entry and counts as not disabled.
        return (impact != null) ? impact.isLikelyToBeDisabled() : false;
    }
}
