/*
 * Reacts to an Integer offset. For each tag it checks, it passes the offset as both range ends,
 * with the tag, to repository.b, runs the result through m_2.M0, and calls z_2.e with a route name
 * when that is non-null. A non-zero kind checks two tags independently, so one offset can open
 * both routes; kind 0 checks only CONTRACT.
 */
package app.screens;

import cr.c0_2;

import app.ui.support.m_2;

import q8.z_2;

public final class ClarificationHandler implements qr.c_2 {
   public final int kind;
   public final z_2 navigator;
   public final a4.h repository;

   public ClarificationHandler(a4.h repository, z_2 navigator, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.navigator = navigator;
   }

   // opens the screen for the text tagged at the tapped offset
   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      // Any value that is not an Integer fails this cast.
      int offset = (Integer)value;
      if (kind != 0) {
         a4.h repository = this.repository;
         Object clarification = m_2.M0(repository.b(offset, offset, "RegisterClarificationText"));
         z_2 navigator = this.navigator;
         if (clarification != null) {
            z_2.e(navigator, "REGISTER_CLARIFICATION", null, 6);
         }

         if (m_2.M0(repository.b(offset, offset, "MemberShipAgreement")) != null) {
            z_2.e(navigator, "LOGIN_MEMBERSHIP_AGREEMENT", null, 6);
         }
      } else {
         if (m_2.M0(this.repository.b(offset, offset, "CONTRACT")) != null) {
            z_2.e(this.navigator, "CLARIFICATION_TEXT", null, 6);
         }
      }

      return c0_2.a;
   }
}
