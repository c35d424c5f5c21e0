/*
 * Staff item: main-hand use on the server passes player and stack to StaffAbilities.activate.
 */
package com.example.overchargeditems.item;

import com.example.overchargeditems.ability.StaffAbilities;

public class LegendaryStaff extends AbilityItem {
    public LegendaryStaff(Properties properties) {
        super(properties, StaffAbilities::activate);
    }
}
